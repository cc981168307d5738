/*
 * Adds no fields or methods of its own to BaseEntity.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;

public class tggAgentPayEntity extends BaseEntity {
}
