package com.dorreto.rooletoolkitui.viewmodels.views.compose

/** Where a compose field's text sits. */
enum class DorretoInputAlignement { LEFT, CENTER, RIGHT }
