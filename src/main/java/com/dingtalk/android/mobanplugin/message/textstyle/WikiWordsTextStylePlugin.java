package com.dingtalk.android.mobanplugin.message.textstyle;

/**
 * Plugin "im_message_wiki_words_text_style" of the registry; the part of the app that holds it is not in this commit.
 */
public class WikiWordsTextStylePlugin {
}
