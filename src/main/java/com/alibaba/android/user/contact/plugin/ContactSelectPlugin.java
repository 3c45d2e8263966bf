package com.alibaba.android.user.contact.plugin;

/**
 * Plugin "contact_contactSelect_plugin": the parts the contact picker takes from its raw config.
 */
public interface ContactSelectPlugin {
    ContactSelectFragmentEngine getFragmentEngine();

    ContactSelectViewHolderEngine getGroupViewHolderEngine();

    ContactSelectViewHolderEngine getItemViewHolderEngine();

    ContactSelectCompositesProvider getCommonContactProvider();
}
