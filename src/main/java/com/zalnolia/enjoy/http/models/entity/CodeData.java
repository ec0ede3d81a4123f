package com.zalnolia.enjoy.http.models.entity;

/**
 * Has no fields, so an instance carries nothing but its type.
 */
public class CodeData {
}
