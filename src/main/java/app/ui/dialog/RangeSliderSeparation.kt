package app.ui.dialog

import com.google.android.material.slider.RangeSlider
import com.neetho.app.R

// RangeSlider.minSeparationValue is newer than the Material version this app is built with
// (1.2.1). Here the separation is kept on the slider's tag and enforced on every user move: the
// thumb not being dragged is pushed away, within valueFrom..valueTo.
var RangeSlider.minSeparationValue: Float
    get() = (getTag(R.id.min_separation_value) as? Float) ?: 0f
    set(separation) {
        val firstSet = getTag(R.id.min_separation_value) == null
        setTag(R.id.min_separation_value, separation)
        if (!firstSet) return
        addOnChangeListener { slider, _, fromUser ->
            val gap = slider.minSeparationValue
            val values = slider.values
            if (fromUser && values.size == 2 && values[1] - values[0] < gap) {
                if (slider.activeThumbIndex == 0) {
                    val upper = minOf(values[0] + gap, slider.valueTo)
                    slider.values = listOf(upper - gap, upper)
                } else {
                    val lower = maxOf(values[1] - gap, slider.valueFrom)
                    slider.values = listOf(lower, lower + gap)
                }
            }
        }
    }
