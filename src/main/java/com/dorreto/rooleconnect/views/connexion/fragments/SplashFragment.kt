package com.dorreto.rooleconnect.views.connexion.fragments

import androidx.fragment.app.Fragment
import com.dorreto.rooleconnect.R

/**
 * First screen of the app, start destination of the main navigation graph.
 */
class SplashFragment : Fragment(R.layout.connexion_fragment_splash)
