/*
 * Application subclass whose onCreate activates Yandex Metrica with ConstantsContent.metricaKey
 * before any activity starts, turns on automatic activity tracking, and reports a launch event
 * that includes the package name.
 */
package com.vellemex.apkgood;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MetricaContent extends Application{
    @Override
    public void onCreate(){
        super.onCreate();

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(ConstantsContent.metricaKey).build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
        YandexMetrica.reportEvent("Запуск приложения " + getPackageName());
    }
}
