/*
 * Declares one operation that schedules a weekly driving review task.
 */
package com.dorreto.rooleconnect.common.base.interfaces.services

interface ITaskService {

  fun scheduleDrivingWeeklyReviewTask()

}
