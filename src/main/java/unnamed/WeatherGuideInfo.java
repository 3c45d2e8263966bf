package unnamed;

/** The weather guide's texts: title, content, image url and the button. */
public final class WeatherGuideInfo {
    public final String title;
    public final String content;
    public final String imageUrl;
    public final String buttonText;

    public WeatherGuideInfo(String title, String content, String imageUrl, String buttonText) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.buttonText = buttonText;
    }
}
