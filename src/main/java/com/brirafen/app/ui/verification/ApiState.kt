package com.brirafen.app.ui.verification

/**
 * State of a selfie verification request as VerificationFragment shows it: START once the server
 * has answered, LOADING while it runs, ERROR when it failed, NONE before any request.
 */
enum class ApiState {
    START,
    LOADING,
    ERROR,
    NONE
}
