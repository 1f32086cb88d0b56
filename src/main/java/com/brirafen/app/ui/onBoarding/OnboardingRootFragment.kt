package com.brirafen.app.ui.onBoarding

import androidx.fragment.app.Fragment

/**
 * Start destination of the onboarding stages' graph. It shows nothing: OnboardingFragment
 * navigates from it to the first stage that applies.
 */
class OnboardingRootFragment : Fragment()
