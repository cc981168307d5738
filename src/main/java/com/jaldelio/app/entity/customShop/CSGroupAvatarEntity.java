/*
 * Has no fields; it types the user list in CSGroupDetailEntity.
 */
package com.jaldelio.app.entity.customShop;

import java.io.Serializable;

public class CSGroupAvatarEntity implements Serializable {
}
