/*
 * Four mandate states; ordinals follow declaration order, CREATED being 0.
 */
package com.brirafen.app.data.enums

enum class PhonePeMandateState {
    CREATED, ACTIVE, CANCELLED, FAILED
}
