package com.fenvatec

import android.app.Activity
import com.fenvatec.androidzhiyenurseaipro.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the stand-in server, opens the app from its launcher
 * activity, follows where it routes, prints what the screen shows and saves a picture of it.
 * Not a test (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        println("server: " + AppTesting.server.baseUrl())
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppTesting.idle(2000)
        AppTesting.nextStarted()?.let { screen = AppTesting.launch(it); AppTesting.idle(1000) }
        val picture = File("target/start-screen.png")
        AppTesting.screenshot(screen, picture)
        println("screen: " + screen.javaClass.simpleName)
        AppTesting.texts(screen).forEach { println("  " + it) }
        println("picture: " + picture.absolutePath)
    }
}
