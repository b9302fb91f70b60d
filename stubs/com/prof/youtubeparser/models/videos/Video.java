// Stand-in for the YouTube parser library's Video model (com.prof.youtubeparser): one video of a
// channel's list.
package com.prof.youtubeparser.models.videos;

public class Video {
    private final String title;
    private final String videoId;
    private final String date;
    private final String coverLink;

    public Video(String title, String videoId, String date, String coverLink) {
        this.title = title;
        this.videoId = videoId;
        this.date = date;
        this.coverLink = coverLink;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getDate() {
        return date;
    }

    public String getCoverLink() {
        return coverLink;
    }
}
