/*
 * A final class that declares no members of its own.
 */
package com.vm.android.rate;

public final class RateNamespace {
}
