package app.engine;

/**
 * A tile of the grid that a TileLink leads to.
 */
class TileCell {
}
