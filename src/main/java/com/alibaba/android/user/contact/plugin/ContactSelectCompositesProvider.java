package com.alibaba.android.user.contact.plugin;

/**
 * A slot type of ContactSelectPlugin; the contact picker that uses it is not in this commit.
 */
public interface ContactSelectCompositesProvider {
}
