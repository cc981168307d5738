/*
 * Declares no fields of its own and carries only what BaseEntity supplies.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggFindOrderEntity extends BaseEntity {
}
