/*
 * Declares an empty public class with only its default constructor.
 */
package com.tordaro.dri.module.html;

public class Test {
}
