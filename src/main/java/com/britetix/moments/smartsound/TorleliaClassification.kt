/*
 * Pairs one scene with a weight. Each Scene constant repeats its scene name, once for Gson when
 * parsing JSON and once as torleliaSceneName for fromSceneName.
 */
package com.britetix.moments.smartsound

import com.google.gson.annotations.SerializedName

data class TorleliaClassification(
    val scene: Scene,
    val weight: Float
) {

    /**
     * Keep each SerializedName equal to the constructor string, or JSON parsing and fromSceneName
     * will disagree on a scene.
     */
    enum class Scene(val torleliaSceneName: String) {
        @SerializedName("Airplane")
        AIRPLANE("Airplane"),

        @SerializedName("Bus")
        BUS("Bus"),

        @SerializedName("Canteen")
        CANTEEN("Canteen"),

        @SerializedName("Car")
        CAR("Car"),

        @SerializedName("Home")
        HOME("Home"),

        @SerializedName("LargeSpaces")
        LARGE_SPACES("LargeSpaces"),

        @SerializedName("Nature")
        NATURE("Nature"),

        @SerializedName("Office")
        OFFICE("Office"),

        @SerializedName("Park")
        PARK("Park"),

        @SerializedName("PedestrianStreet")
        PEDESTRIAN_STREET("PedestrianStreet"),

        @SerializedName("PublicBuilding")
        PUBLIC_BUILDING("PublicBuilding"),

        @SerializedName("Restaurant")
        RESTAURANT("Restaurant"),

        @SerializedName("Shop")
        SHOP("Shop"),

        @SerializedName("Street")
        STREET("Street"),

        @SerializedName("SuburbanArea")
        SUBURBAN_AREA("SuburbanArea"),

        @SerializedName("Subway")
        SUBWAY("Subway"),

        @SerializedName("Train")
        TRAIN("Train");

        companion object {
            /**
             * This is a linear search with an exact, case-sensitive match. An unknown name such as
             * "bus" gives null rather than throwing.
             */
            fun fromSceneName(sceneName: String): Scene? =
                Scene.values().firstOrNull { value -> value.torleliaSceneName == sceneName }
        }
    }
}
