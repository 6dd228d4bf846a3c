/*
 * Pairs each face of a flip card with a rotation angle, 0 or 180, and the opposite face.
 */
package com.dorreto.rooleconnect.views.application.components

enum class FlipCardFace(val angle: Float) {
    Front(0f) {
        override val next: FlipCardFace
            get() = Back
    },
    Back(180f) {
        override val next: FlipCardFace
            get() = Front
    };

    /**
     * Each face overrides this to return the other face, so next of next is the starting face.
     */
    abstract val next: FlipCardFace
}
