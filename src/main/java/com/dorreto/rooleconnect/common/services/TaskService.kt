package com.dorreto.rooleconnect.common.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.dorreto.rooleconnect.common.base.interfaces.services.ITaskService
import com.dorreto.rooleconnect.common.workers.WeeklyReviewNotificationWorker

import java.util.Calendar

class TaskService(var context: Context? = null) : ITaskService {

    override fun scheduleDrivingWeeklyReviewTask() {
        // Without a context nothing is scheduled.
        val ctx = context ?: return

        val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(ctx, WeeklyReviewNotificationWorker::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT means each call replaces the previous alarm
        // instead of adding another.
        val pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Setting Sunday moves within the current week, so on a Monday-first locale it is the
        // coming Sunday; if the time is already past, it moves on to the next week.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        calendar.set(Calendar.HOUR_OF_DAY, 19)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            calendar.add(Calendar.WEEK_OF_YEAR, 1)
        }

        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }
}
