package com.dravadex.norbedex.view.fragment.video.inter;

import com.norbedex.edu.net.response.bean.YunduoLecture;

/** The player hears the lecture chosen in the episode menu. */
public interface SelectEpisode {
    void selectedEpisode(YunduoLecture lecture);
}
