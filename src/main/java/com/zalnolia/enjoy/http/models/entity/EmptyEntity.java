/*
 * Declares a class with no fields or methods of its own.
 */
package com.zalnolia.enjoy.http.models.entity;

public class EmptyEntity {
}
