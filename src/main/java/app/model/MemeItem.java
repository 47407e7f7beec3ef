/*
 * Plain data holder with public, unvalidated fields for one meme entry.
 */
package app.model;

/**
 * One meme from the memes feed: its image, its title and its id.
 */
public class MemeItem {
    public String imageUrl;
    public String name;
    public String id;
}
