/*
 * Plain holder for one row's data, written through setters and read through getters with no
 * checks, so each field stays null until it is set.
 */
package com.vellemex.apkgood;

// Пост из ленты или приложение из меню
public class ItemModelContent {
    private String name;        // Заголовок
    private String image;       // Имя файла картинки
    private String text;        // Текст поста
    private String pakageApp;   // Пакет приложения

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPakageApp() {
        return pakageApp;
    }

    public void setPakageApp(String pakageApp) {
        this.pakageApp = pakageApp;
    }
}
