/*
 * An event with no fields: its type alone is the message.
 */
package com.commonlib.entity.eventbus;

import java.io.Serializable;

public class tggConfigUiUpdateMsg implements Serializable {
}
