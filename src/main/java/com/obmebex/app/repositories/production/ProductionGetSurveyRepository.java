/*
 * Lists the available surveys and submits survey answers through the remote API, sending the
 * stored token with the actions "sur-available" and "sur-answer". On a network error the survey
 * list comes back empty and the answer response comes back as an empty string.
 */
package com.obmebex.app.repositories.production;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.api.SinnapseApi;
import com.obmebex.app.authentication.UserPrefs_;
import com.obmebex.app.repositories.resources.SurveyRepository;
import com.obmebex.app.values.Answer;
import com.obmebex.app.values.Survey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit.RetrofitError;

public class ProductionGetSurveyRepository implements SurveyRepository{

    @Override
    public List<Survey> fetchAll(int page) {

        List<Survey> surveys;
        try {
            // The page is sent before the event id 124.
            surveys = SinnapseApi.getServices(true).fetchGetSurvey(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "sur-available", page, 124).getSurveyList();
        } catch (RetrofitError error) {
            surveys = new ArrayList<>();
        }

        return surveys;
    }

    @Override
    public String fetchSendAnswer(int id, String comment, List<Answer> ids) {
        String response;
        List<String> answers = new ArrayList<>();
        // Only each answer's id is sent, turned into a string. Answers with ids 3 and 7 become the
        // JSON array ["3","7"].
        for(int i = 0; i < ids.size(); i++){
            answers.add(String.valueOf(ids.get(i).id));
        }
        JSONArray jsonArray = new JSONArray(answers);
        try {
            response = SinnapseApi.getServices(true).fetchSendSurveyAnswer(new UserPrefs_(ObmebexApplication_.getInstance()).token().get(), "sur-answer", id, comment, jsonArray).getSendAnswer();
        } catch (RetrofitError error) {
            // An empty string marks a failed submission.
            response = "";
        }

        return response;
    }
}
