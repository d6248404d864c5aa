/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package com.bozaci.commons;

public interface IActionResolver {
}
