/*
 * Callback interface that receives the selected trivia Answer.
 */
package app.network.connectivity

import com.brirafen.app.data.response.trivia.Answer

interface TriviaAnswerListener {
    fun onAnswerSelected(answer: Answer)
}
