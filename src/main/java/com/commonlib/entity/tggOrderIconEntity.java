/*
 * A response entity with no fields beyond those inherited from BaseEntity.
 */
package com.commonlib.entity;

public class tggOrderIconEntity extends BaseEntity {
}
