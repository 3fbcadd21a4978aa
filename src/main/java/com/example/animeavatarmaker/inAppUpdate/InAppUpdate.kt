/*
 * Checks Google Play for a newer app version and starts the update flow chosen by a configured
 * update type. A caller passes the type, a minimum staleness in days and the current activity to
 * valueFromConfigurationArrived. That method maps FORCE to an immediate update and INFORM to a
 * flexible one, then hands off to checkIfUpdateIsAvailable. That method asks the AppUpdateManager
 * for update info asynchronously and starts a flow only from its success callback. For flexible
 * updates a listener is registered first, so the finished download gets installed.
 */
package com.example.animeavatarmaker.inAppUpdate

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.common.InAppUpdateType
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class InAppUpdate @Inject constructor(@ApplicationContext val context: Context) {
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    private var inAppUpdateType = InAppUpdateType.INFORM

    fun valueFromConfigurationArrived(updateType: InAppUpdateType, dayRate: Long, activity: Activity) {
        Log.v("InAppUpdate", "type = $updateType, day = $dayRate")
        inAppUpdateType = updateType

        // Any type other than FORCE or INFORM starts no check at all.
        if (inAppUpdateType == InAppUpdateType.FORCE || inAppUpdateType == InAppUpdateType.INFORM)
            checkIfUpdateIsAvailable(if (inAppUpdateType == InAppUpdateType.FORCE) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE, dayRate, activity)
    }

    // a flexible update is installed as soon as its download has finished
    private val flexibleUpdateState = InstallStateUpdatedListener { installState ->
        Log.v("InAppUpdate", "flexibleUpdateState = $installState")
        if (installState.installStatus() == InstallStatus.DOWNLOADED)
            appUpdateManager.completeUpdate()
    }

    private fun checkIfUpdateIsAvailable(appUpdateType: Int, day: Long, activity: Activity){
        if (appUpdateType == AppUpdateType.FLEXIBLE)
            appUpdateManager.registerListener(flexibleUpdateState)

        appUpdateManager.appUpdateInfo.addOnSuccessListener {appUpdateInfo ->
            Log.v("InAppUpdate", "updateAvailability = ${appUpdateInfo.updateAvailability()}")
            Log.v("InAppUpdate", "clientVersionStalenessDays = ${appUpdateInfo.clientVersionStalenessDays()}")
            Log.v("InAppUpdate", "isUpdateTypeAllowed = ${appUpdateInfo.isUpdateTypeAllowed(appUpdateType)}")

            // A null staleness counts as 2 days. With dayRate 2, an update of unknown age still
            // qualifies, while with dayRate 3 it does not (2 >= 3 is false).
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && (appUpdateInfo.clientVersionStalenessDays() ?: 2) >= day
                && appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, appUpdateType, activity, 0)
            }

            // Resumes an update the app already started: an immediate one is shown again, and a
            // flexible one is installed.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                if (appUpdateType == AppUpdateType.IMMEDIATE)
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, appUpdateType, activity, 0)
                else
                    appUpdateManager.completeUpdate()
            }
        }
    }
}
