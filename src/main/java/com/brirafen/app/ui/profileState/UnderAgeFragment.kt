package com.brirafen.app.ui.profileState

import androidx.fragment.app.Fragment
import com.neetho.app.R

/**
 * Shown when the date of birth makes the user younger than 18 (application stage "underage"). The
 * screen only tells so; the stage is never left from here.
 */
class UnderAgeFragment : Fragment(R.layout.under_age_fragment)
