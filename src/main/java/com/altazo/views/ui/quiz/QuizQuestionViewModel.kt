/*
 * Loads one quiz level, runs its questions in a rotating order until every one is answered
 * correctly, scores each correct answer and then opens the game-complete screen. The init block
 * reads the app config and the list of spare cover images, then calls loadLevel; the UI then calls
 * startQuiz once and selectAnswer for each answer. Scoring and ticket lookups run as coroutines,
 * so points, tickets and completion arrive after the next question is already shown.
 * questionIndex, currentQuestion, lastRandomCoverImage and currentTicketCount are shared by these
 * steps, and navigationSettings must be assigned before the last question is scored.
 */
package com.altazo.views.ui.quiz

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.ScoringRules
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.game.GameRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.common.compose.datamodel.quiz.AnswerItem
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.common.compose.datamodel.quiz.QuizQuestionWrapper
import com.altazo.common.compose.datamodel.quiz.QuizWrapper
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.GameLevelResponse
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.text.DecimalFormat
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.pow

/**
 * PACK_ID, LEVEL_ID and CONTENT are read from the SavedStateHandle; when a key is missing, the
 * pack and level default to -1 and the storage key defaults to an empty string.
 */
class QuizQuestionViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val userRepository: UserRepository? = null,
    val contentRepository: ContentRepository? = null,
    val activityRepository: ActivityRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    val gameRepository: GameRepository? = null,
    val application: Application? = null,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    IViewModelScope,
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel() {

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Must be assigned from outside before toGameComplete runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationSettings: MasterNavigationSettings
    /**
     * Sum of the per-question scores, recomputed in the scoring callback from the points the
     * server returned.
     */
    var pointsEarned = 0
    /**
     * Wall-clock millis taken when the timer starts in startQuiz; calculateElapsedTime measures
     * from it.
     */
    var startTime = 0L
    /**
     * Set to true after an answer and never set back to false here.
     */
    var playWrongAnswerAudio by mutableStateOf(false)
    var playCorrectAnswerAudio by mutableStateOf(false)
    var state by mutableStateOf(State.NotStarted)
    var content: Content by mutableStateOf(Content())
    val packId: Long = savedStateHandle["PACK_ID"] ?: -1L
    val levelId: Long = savedStateHandle["LEVEL_ID"] ?: -1L
    val quizStorageKey: String = savedStateHandle["CONTENT"] ?: ""
    var quiz: QuizWrapper = QuizWrapper(GameLevelResponse())
    var currentQuestion: QuizQuestionWrapper by mutableStateOf(QuizQuestionWrapper())
    /**
     * Stays -1 until startQuestion picks a question.
     */
    var questionIndex: Int by mutableIntStateOf(-1)
    var quizTimeTaken: String by mutableStateOf("00:00")

    /**
     * The current question's own image, or the cover picked for it when it has none.
     */
    @get:JvmName("questionCoverImageSafeProperty")
    val questionCoverImageSafe: String
        get() = if (currentQuestion.hasQuestionImage) currentQuestion.questionImageUrl else currentQuestion.defaultCoverImage
    /**
     * One timer thread lives as long as the view model; its task writes quizTimeTaken from that
     * thread, and onCleared cancels it.
     */
    val quizTimer = Timer()
    private var quizTimerTask: TimerTask? = null
    var optionalCoverImages: List<String> = listOf()
    /**
     * The last randomly picked cover, left out of the next pick so that two covers in a row differ
     * when more than one image is available.
     */
    var lastRandomCoverImage: String = ""
    var appConfig: AppConfig = AppConfig()
    /**
     * Refreshed from the game repository after the level loads, after each scoring and after a
     * hint is used.
     */
    var currentTicketCount by mutableLongStateOf(0L)

    /**
     * The config and the cover list are read before loadLevel so that a random cover can be chosen
     * while the level loads.
     */
    init {
        viewModelScope.launch {
            appConfig = applicationRepository?.getAppConfigResponse() ?: AppConfig()
            optionalCoverImages = SettingsProtocImpl.getSettingsDataStore(Altazo.getAppContext()).data.first().quizLevelAssetsList
            loadLevel(quizStorageKey, packId, levelId)
        }
    }

    fun loadLevel(storageKey: String, pack: Long, level: Long) {
        viewModelScope.launch {
            setLoading(true)
            val executiveId = applicationRepository?.getExecutiveId() ?: -1L

            // A blank key always fetches the level; otherwise stored content is tried first, and
            // the level is fetched when that returns null or there is no content repository.
            content = when {
                (storageKey.isBlank()) -> {
                    getQuiz(executiveId, pack, level)
                }

                else -> {
                    contentRepository?.getStoredContent(quizStorageKey) ?: getQuiz(executiveId, pack, level)
                }
            }

            val levelResponse = content.levelResponse
            // Without a level response, quiz keeps its earlier value, which at first has no
            // questions, so startQuiz would not start anything.
            if (levelResponse != null) {
                quiz = QuizWrapper(levelResponse)
            }

            // The level gets a random spare image only when it has no cover of its own.
            if (content.coverImage.isNullOrBlank()) {
                content.defaultCoverImage = getRandomOptionalImage(lastRandomCoverImage)
            }
            
            updateCurrentTicketCount()
            setLoading(false)
        }
    }

    /**
     * Whole seconds since startTime, split into two-digit minutes and seconds; for example 125000
     * ms gives 125 s and "02:05". Minutes are not capped at 59, so 3725 s gives "62:05".
     */
    fun calculateElapsedTime(timer: Timer): String{
        val elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000
        val minuteFormat = DecimalFormat("00")
        val secondsFormat = DecimalFormat("00")
        val timeInMinutes = elapsedSeconds / 60
        val timeInSeconds = elapsedSeconds % 60
        return "${minuteFormat.format(timeInMinutes)}:${secondsFormat.format(timeInSeconds)}"
    }

    private suspend fun getQuiz(accountId: Long, packId: Long, levelId: Long): Content{
        return contentRepository!!.fetchQuizById(accountId, packId, levelId, true)
    }

    /**
     * The state becomes Playing and the timer starts only when there is at least one question. Any
     * earlier task is cancelled first so that a restart does not stack tasks; the new task first
     * runs after 100 ms and then every 200 ms.
     */
    fun startQuiz(startQuestionNumber: Int = 0){
        quiz.reset()
        pointsEarned = 0
        if(startQuestion(startQuestionNumber)){
            state = State.Playing
            viewModelScope.launch {
                startTime = System.currentTimeMillis()
                quizTimerTask?.cancel()
                quizTimerTask = object : TimerTask(){
                    override fun run() {
                        quizTimeTaken = calculateElapsedTime(quizTimer)
                    }
                }
                quizTimer.scheduleAtFixedRate(quizTimerTask, 100, 200)
            }
        }
    }

    /**
     * An index past the end falls back to 0; for example, 5 with three questions starts question
     * 0. The question gets a random spare cover only if it has none, and it is then started.
     */
    private fun startQuestion(questionNumberIndex: Int): Boolean{
        val numberOfQuestions = quiz.questions.size

        if(numberOfQuestions > 0){
            questionIndex = when(questionNumberIndex < numberOfQuestions){
                true -> questionNumberIndex
                false -> 0
            }
            currentQuestion = quiz.questions[questionIndex]
            if(currentQuestion.defaultCoverImage.isBlank()){
                currentQuestion.defaultCoverImage = getRandomOptionalImage(lastRandomCoverImage)
            }
            currentQuestion.start()
            return true
        }

        return false
    }

    private fun getNextQuestionIndex(oldIndex: Int): Int{
        val numberOfQuestions = quiz.questions.size
        if(numberOfQuestions > 0){
            questionIndex++
            return when(questionIndex >= numberOfQuestions){
                true -> questionIndex % numberOfQuestions
                false -> questionIndex
            }
        }
        return -1
    }

    /**
     * Rotating left by questionIndex puts the current question first; dropping it leaves the
     * others in circular order after it. For example, with four questions and index 2 the rotation
     * is q2,q3,q0,q1 and the candidates are q3,q0,q1. The first of these not yet answered
     * correctly is returned, or null when all of them are.
     */
    private fun getNextQuestion(): QuizQuestionWrapper?{
        val questions = quiz.questions
        val rotateLeft = -1 * questionIndex
        val rotated = questions.toMutableList().also { Collections.rotate(it, rotateLeft) }
        val noOldQuestion = rotated.drop(1)
        val onlyIncompleteQuestions = noOldQuestion.filter{ !it.answeredCorrectly }
        return onlyIncompleteQuestions.firstOrNull()
    }

    fun selectAnswer(answer: AnswerItem){
        var correct = false

        correct = currentQuestion.selectedAnswer(answer)
        // The next question is found before scoring, so whether the quiz is finished is judged
        // from the other questions at the moment of the answer.
        var nextQuestion: QuizQuestionWrapper? = getNextQuestion()

        if(correct) {
            playCorrectAudio()
            // Scoring waits for the server, but the next question starts at once; pointsEarned and
            // the move to the complete screen happen only inside the callback.
            scoreQuestion(currentQuestion){
                pointsEarned = quiz.questions.sumOf { it.score }
                if(nextQuestion == null){
                    toGameComplete()
                }
            }
            nextQuestion?.let {
                startQuestion(quiz.questions.indexOf(it))
            }
        } else {
            // After a wrong answer the quiz moves to the next unfinished question, or restarts the
            // current one when no other question is left.
            playWrongAudio()
            if(nextQuestion == null){
                nextQuestion = currentQuestion
            }
            nextQuestion?.let { startQuestion(quiz.questions.indexOf(it)) }
        }
    }

    private fun playCorrectAudio(){
        playCorrectAnswerAudio = true
    }

    /**
     * When the configured rules are not valid, nothing is sent to the server: the ticket count is
     * refreshed and the callback still runs, so the quiz can finish.
     */
    private fun scoreQuestion(currentQuestion: QuizQuestionWrapper, callback: () -> Unit = {}){
        viewModelScope.launch {
            val quizScoreRules: ScoringRules = appConfig.quizScoreRules

            if(!quizScoreRules.isValid) {
                updateCurrentTicketCount()
                callback.invoke()
                return@launch
            }
            
            // Get the time taken to answer the question
            val timeTakenInSeconds = currentQuestion.timeTaken
            // Get the attempt count
            val attemptCount = currentQuestion.attempts
            // Get the number of hints used
            val hintCount = currentQuestion.hintsUsed

            // Find the score factor for the attempt count received
            // If no factor is defined for the attempt count use 1
            val attemptFactor: Int = quizScoreRules.attempts[attemptCount] ?: 1

            // Find the score multiplier factor depending on the number of hints used
            // If defined hint penalty is 0 do not penalize or
            // If no hints have been used also do not penalize
            val hintFactor: Float = if(quizScoreRules.hintPenalty == 0f) 1.toFloat()
                                    else quizScoreRules.hintPenalty.pow(hintCount.toFloat())

            // If the time taken to answer the question is greater than the max time
            // allowed use a time factor of 1
            val timeFactor: Int = if(timeTakenInSeconds > quizScoreRules.maxTime) 1
                                  else {
                                      // First time step above the time taken, otherwise 1
                                      quizScoreRules.time.toSortedMap().filterKeys{ key ->
                                          key > timeTakenInSeconds
                                      }.values.firstOrNull() ?: 1
                                  }

            // Base score times the attempt factor, the time factor and the hint factor, truncated
            // to Int. For example, base 100, an attempt factor of 2, a time map {10:3, 30:2} with
            // 12 s taken (first key above 12 is 30, so 2) and a penalty of 0.5 with one hint gives
            // 100*2*2*0.5 = 200.
            val totalScore = (quizScoreRules.baseScore * attemptFactor * timeFactor * hintFactor).toInt()

            // Only the locally computed score and the time are sent; the points and tickets stored
            // come from the server reply.
            val response = gameRepository!!.sendScoreForQuestion(
                loggedInUserProvider.getLoggedInUser().id,
                packId,
                currentQuestion.quizId,
                currentQuestion.questionId,
                totalScore,
                timeTakenInSeconds
            )

            // When the reply is not valid or has no item, the question keeps its earlier score and
            // ticket count.
            if(response.isValid() && response.item != null){
                currentQuestion.score = response.item.points.toInt()
                currentQuestion.ticketsEarned = response.item.ticketsEarned?.toInt() ?: 0
            }

            updateCurrentTicketCount()
            callback.invoke()
        }
    }

    private fun playWrongAudio(){
        playWrongAnswerAudio = true
    }

    /**
     * The check uses the locally held ticket count against the configured hint cost; only the
     * confirm button of the first dialog goes on to useHint.
     */
    fun onClickedHintButton(){
        viewModelScope.launch {
            if(userHasEnoughTickets(appConfig.quizScoreRules.hintTicketCost)){
                showAlertDialog(
                    titleText = "",
                    msgText = application!!.getString(R.string.hint_are_you_sure),
                    confirmText = application.getString(R.string.ok),
                    dismissText = application.getString(R.string.cancel),
                    confirmAction = {
                        useHint()
                    }
                )
            } else {
                showAlertDialog(
                    titleText = "",
                    msgText = application!!.getString(R.string.hint_not_enough_tickets),
                    confirmText = application.getString(R.string.ok)
                )
            }
        }
    }

    /**
     * The server returns the new ticket count, or null when the hint was not granted. Only a
     * non-null count refreshes the user, marks the hint used (raising hintsUsed and so lowering
     * the hint factor) and updates the count.
     */
    fun useHint(){
        viewModelScope.launch {
            setLoading(true)

            val ticketCount = gameRepository!!.useHintForQuestion(
                accountId = loggedInUserProvider.getLoggedInUser().id,
                questionId = currentQuestion.questionId
            )

            if(ticketCount != null){
                userRepository?.getUser(loggedInUserProvider.getLoggedInUser().id, updateLoggedInUser = true, location = null)
                currentQuestion.hintUsed()
                currentTicketCount = ticketCount
            }

            setLoading(false)
        }
    }

    private fun userHasEnoughTickets(hintTicketCost: Int): Boolean{
        return currentTicketCount >= hintTicketCost
    }

    /**
     * Returns the first non-blank image of the four, or "" when none is set. The
     * questionCoverImageSafe property renames its JVM getter because the default getter name would
     * clash with this function.
     */
    fun getQuestionCoverImageSafe(): String {
        return listOf(
            // FIRST CHOICE:  Question's cover image
            currentQuestion.quizQuestion.image?.fullURL,

            // SECOND CHOICE: Level's cover image (in place of question)
            content.levelResponse?.image?.fullURL,

            // THIRD CHOICE:  Level's default cover image
            content.defaultCoverImage,

            // FOURTH CHOICE: Default cover image
            currentQuestion.defaultCoverImage,
        ).filterNot { imageURL -> imageURL.isNullOrBlank() }.firstOrNull()
            ?: ""
    }

    /**
     * When the list is empty or holds only the last image, this returns "" and records "" as the
     * last image.
     */
    private fun getRandomOptionalImage(lastCoverImage: String): String{
        return (optionalCoverImages.filter{ it != lastCoverImage }.randomOrNull() ?: "")
            .also { lastRandomCoverImage = it }
    }

    /**
     * Runs in its own coroutine, so the callers do not wait for the new count.
     */
    private fun updateCurrentTicketCount(){
        viewModelScope.launch {
            currentTicketCount = gameRepository!!.getCurrentTicketCount(
                loggedInUserProvider.getLoggedInUser().id
            )
        }
    }

    /**
     * Only the timer task is cancelled; the Timer stays alive for a later restart. Stars come from
     * the highest threshold not above pointsEarned; for example {100:1, 300:2, 600:3} with 450
     * points gives 2, and no matching threshold gives 0.
     */
    fun toGameComplete(){
        quizTimerTask?.cancel()
        viewModelScope.launch {
            setLoading(true)

            kotlinx.coroutines.delay(500)

            setLoading(false)

            kotlinx.coroutines.delay(10)

            navigationSettings.toGameComplete(
                GameResults(
                    successful = true,
                    packId = packId,
                    levelId = levelId,
                    pointsEarned = pointsEarned.toLong(),
                    ticketsEarned = quiz.questions.sumOf { it.ticketsEarned }.toLong(),
                    nextPackId = packId,
                    nextLevelId = quiz.quiz.nextLevelId,
                    stars = appConfig.quizScoreRules.stars.toSortedMap().filterKeys { key -> key <= pointsEarned }.values.lastOrNull() ?: 0
                )
            )
        }
    }

    /**
     * Cancelling the Timer ends its thread and every task scheduled on it.
     */
    override fun onCleared() {
        quizTimer.cancel()
        super.onCleared()
    }

    enum class State {
        NotStarted, Playing, Finished
    }
}
