/*
 * Turns an incoming push message into a notification that opens the app when tapped.
 * onMessageReceived reads a word and a title from the message's data map. It builds a pending
 * intent that opens MainActivity on the dictionary destination, with the word as that
 * destination's argument. It then posts the notification on one fixed channel, using a fresh id
 * from a process-wide counter so that new notifications stack rather than replace each other.
 */
package com.example.playground.myapplication.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder

import com.example.playground.myapplication.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.multiple.language.translator.dictionary.text.translation.R

import java.util.concurrent.atomic.AtomicInteger

class TranslatorFirebaseMessaging : FirebaseMessagingService() {

    /**
     * Shared by every service instance in the process. The counter starts at 0 and lives only in
     * memory, so ids begin again from 1 after the process restarts.
     */
    object NotificationIds {
        @JvmField
        val notificationIdCounter = AtomicInteger(0)
    }

    /**
     * [onMessageReceived] Called when a message is received.
     *
     * @param remoteMessage The remote message to be displayed.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val wordKey: String = applicationContext.getString(R.string.notification_word)
        // The data keys come from string resources, so they must match the keys the sender puts in
        // the payload; a missing key gives null for the word or the title.
        val word: String? = remoteMessage.data[wordKey]

        val messageKey: String = applicationContext.getString(R.string.notification_title)
        val title: String? = remoteMessage.data[messageKey]

        // Deep link into the dictionary screen of the navigation graph.
        val deepLinkBuilder = NavDeepLinkBuilder(applicationContext)
                .setGraph(R.navigation.nav_graph)
                .setDestination(R.id.dictionaryFragment)

        // The word is handed to the destination as its argument.
        val bundle = Bundle()
        bundle.putString("word", word)

        val pendingIntent = deepLinkBuilder
                .setArguments(bundle)
                .setComponentName(MainActivity::class.java)
                .createPendingIntent()

        val defaultSoundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This channel id must be the same string as the one registered below, because from Oreo
        // on a notification is posted to the channel with that id.
        val notificationBuilder = NotificationCompat.Builder(this, "channelId_translator")
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(word)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("channelId_translator", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // incrementAndGet makes the first id 1, the next 2, and so on, so each message gets its
        // own notification slot.
        notificationManager.notify(NotificationIds.notificationIdCounter.incrementAndGet(),
                notificationBuilder.build())
    }
}
