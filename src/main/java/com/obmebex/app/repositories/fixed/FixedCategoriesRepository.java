/*
 * Serves canned category and talk data without any network access, so each call builds new objects
 * and no state is kept between calls. fetchCategories returns a payload marked successful that
 * holds a single category. fetchTalksByCategory builds four venues through createVenues,
 * createVenue, createSessions and createSpeakerList, and each venue gets ten sessions with one to
 * four speakers whose names are drawn at random. getHasCategories returns a default-constructed
 * payload.
 */
package com.obmebex.app.repositories.fixed;

import com.obmebex.app.api.payloads.CategoryPayload;
import com.obmebex.app.api.payloads.GeneralCategoriesPayLoad;
import com.obmebex.app.api.payloads.HasCategoriesPayload;
import com.obmebex.app.repositories.resources.CategoriesRepository;
import com.obmebex.app.values.Session;
import com.obmebex.app.values.Speaker;
import com.obmebex.app.values.Venue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class FixedCategoriesRepository implements CategoriesRepository{

    @Override
    public GeneralCategoriesPayLoad fetchCategories(int eventId) {

        GeneralCategoriesPayLoad generalCategoriesPayLoad = new GeneralCategoriesPayLoad();
        // The array is sized for exactly one category, whose id is "0".
        CategoryPayload[] categories = new CategoryPayload[1];

        CategoryPayload categoryPayload = new CategoryPayload();
        categoryPayload.setCategoryId("0");
        categoryPayload.setName("15 de dezembro \n Quinta Feira");
        categories[0] = categoryPayload;

        generalCategoriesPayLoad.setEventCategories(categories);
        generalCategoriesPayLoad.setSuccess(true);
        generalCategoriesPayLoad.setMessage("OK");

        return generalCategoriesPayLoad;
    }

    @Override
    public List<Venue> fetchTalksByCategory(String categoryId) {
        // The category id plays no part in the result, so every category yields the same four
        // venues.
        return createVenues(4);
    }

    private List<Venue> createVenues(int size){

        List<Venue> venues = new ArrayList<>();

        for(int i=0; i < size; i++){
            venues.add(createVenue());
        }

        return venues;
    }

    private Venue createVenue(){
        return Venue.createVenue(1, "This is a venue", createSessions());
    }

    private List<Session> createSessions(){

        List<Session> sessions = new ArrayList<>();

        // The loop index is passed on so that the speaker count changes from one session to the
        // next.
        for(int i =0; i < 10; i++){
            sessions.add(createSession(i));
        }

        return sessions;
    }

    private Session createSession(int i) {
        return Session.createPreview(1, "This is a talk, simple talk",
                new Date(), new Date(), createSpeakerList(i), "Talk");

    }

    private List<Speaker> createSpeakerList(int i){

        List<Speaker> speakers = new ArrayList<>();

        // The bound i%4 + 1 runs from 1 to 4. Sessions 0 through 9 therefore get
        // 1,2,3,4,1,2,3,4,1,2 speakers, which is 25 speakers per venue.
        for(int j =0; j< i%4 + 1; j++){
            speakers.add(Speaker.createPreview(1, randomName(), "android.resource://com.obmebex.techHub2019/2131230982"));
        }

        return speakers;
    }

    private String randomName(){

        String[] listOfNames = {"John Dow", "Christina Albdubid", "Chong Chin", "Jhenny Roberts"};
        // A new Random is built on every call, so the names differ between calls and cannot be
        // reproduced.
        Random rand = new Random();
        return listOfNames[rand.nextInt(listOfNames.length)];
    }

    @Override
    public HasCategoriesPayload getHasCategories(){
        return new HasCategoriesPayload();
    }
}
