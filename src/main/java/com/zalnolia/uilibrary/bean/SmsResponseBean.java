/*
 * Serializable type with no fields or methods of its own.
 */
package com.zalnolia.uilibrary.bean;

import java.io.Serializable;

public class SmsResponseBean implements Serializable {
}
