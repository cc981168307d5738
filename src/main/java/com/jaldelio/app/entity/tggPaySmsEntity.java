/*
 * Adds no fields and carries only what BaseEntity supplies.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggPaySmsEntity extends BaseEntity {
}
