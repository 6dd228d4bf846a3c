package com.dorreto.rooleconnect.common.base.interfaces.models

/**
 * A member's review, as a review sheet hands it to the action run once it is sent.
 */
interface IReview
