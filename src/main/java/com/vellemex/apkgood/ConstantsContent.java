/*
 * Process-wide static configuration and state: Base64-encoded server URLs that UtilContents.decode
 * turns into text, the analytics key, and mutable flags and ids for ads and the bonus button that
 * other code assigns at runtime.
 */
package com.vellemex.apkgood;

public class ConstantsContent {
    // Ссылка на файл в base64 с данными и админкой
    public static String adminka = "aHR0cDovL29rcHVzaC5ydS9hcGtiYXphLw==";

    // Ссылки на все остальное
    public static String urlContent = "aHR0cDovL29rcHVzaC5ydS9hcGtiYXphL2FwaS9nZXRfY2F0ZWdvcnlfcG9zdHM/aWQ9MjAw";
    /**
     * A relative path stored as plain text, unlike the two Base64 strings above.
     */
    public static String urlRandomApps = "api/get_apps";


    //// Разное нужное
    public static String language;              // Текущий язык
    public static String metricaKey = "YOUR_METRICA_API_KEY"; // Ключ к яндекс метрике
    public static String urlDeveloper;          // Ссылка на приложения разработчика
    public static String bonusUrl;              // Ссылка на бонусное приложение
    public static boolean showBonusButton;      // Показывать ли кнопку бонуса


    //// Реклама
    public static boolean showAds;              // Показывать ли рекламу вообще
    public static boolean showAdsAdmob;         // Показывать ли рекламу Admob
    public static boolean showAdsStartapp;      // Показывать ли рекламу Startapp
    /**
     * showAdsInter shows an interstitial when counterInter equals intervalInterAds and then resets
     * the counter to 1; otherwise it adds one.
     */
    public static int counterInter = 1;         // Первоначальное значение для счетчика Interstitial рекламы
    public static int intervalInterAds = 1;     // Через какое кол-во переходов показывать Interstitial рекламу

    // Admob
    public static String admobBannerId;         // Баннер Admob
    public static String admobInterBannerId;    // Interstitial баннер Admob

    // Startapp
    public static String startappIdApp;         // ID приложения Startapp
}
