/*
 * Dagger singleton component built from four modules. It injects AdsActivity and hands out the
 * shared ViewModel factory and the tracker manager to code that asks for them directly.
 */
package app.component

import androidx.lifecycle.ViewModelProvider
import app.module.AppModule
import app.module.UseCaseModule
import app.network.NetworkModule
import app.platform.PlatformModule
import com.almevan.presentation.activity.AdsActivity
import dagger.Component
import tracking.TrackerManager
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, NetworkModule::class, PlatformModule::class, UseCaseModule::class])
interface AppComponent {
    fun inject(activity: AdsActivity)

    fun viewModelFactory(): ViewModelProvider.Factory

    fun trackerManager(): TrackerManager
}
