/*
 * An empty Serializable type with no fields; an instance carries nothing beyond its type.
 */
package com.commonlib.entity;

import java.io.Serializable;

public class ReductionEntity implements Serializable {
}
