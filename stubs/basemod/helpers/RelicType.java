// Stand-in for the modding library's RelicType: the relic pool a relic joins (shared or one color's).
package basemod.helpers;

public enum RelicType { SHARED, RED, GREEN, BLUE, PURPLE }
