package com.dorreto.rooleconnect.views.application.dialog

/** How much a web view sheet allows: Open (JavaScript, storage, files, zoom) or Close (zoom only). */
enum class DorretoWebSettings { Open, Close }
