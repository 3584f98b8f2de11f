/*
 * Replacement for the Heyzap SDK's AdModel (not served anywhere): the house ad that DisplayCache
 * holds; nothing here reads its content.
 */
package com.heyzap.house.model;

public class AdModel {
}
