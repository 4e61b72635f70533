/*
 * Empty generic class whose type parameters are bounded by String and Integer.
 */
package com.obbedex.sdk.krself.api;

public class Test<P extends String , E extends Integer> {
}
