package com.dorreto.rooletoolkitui.viewmodels.views

/** Where an edit field's text sits. */
enum class DorretoInputAlignement { LEFT, CENTER, RIGHT }
