package app.component

import androidx.lifecycle.ViewModelProvider
import app.module.AppModule
import app.network.NetworkModule
import app.platform.PlatformModule
import com.almevan.presentation.activity.AdsActivity
import com.google.android.gms.internal.ads.rk
import dagger.Component
import tracking.TrackerManager
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, NetworkModule::class, PlatformModule::class, rk::class])
interface AppComponent {
    fun inject(activity: AdsActivity)

    fun viewModelFactory(): ViewModelProvider.Factory

    fun trackerManager(): TrackerManager
}
