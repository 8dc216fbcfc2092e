package com.jallevex.adapter;

/**
 * Catalogue adapter that CurriculumDetailsActivity declares but never creates or calls.
 */
public class CurrCatalogAdapter {
}
