/*
 * Declares only an empty final class, with no fields or methods.
 */
package com.cyrebex.www;

public final class Placeholder {
}
