/*
 * Declares an empty class with no fields, methods, or behavior at all.
 */
package com.lordevo.environment.service;

public class ServiceAnchor {
}
