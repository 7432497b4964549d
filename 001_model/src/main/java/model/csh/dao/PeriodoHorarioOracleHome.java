/*
 * Oracle-backed finders for timetable periods, each of which opens its own SIGES connection,
 * builds one SQL query, binds its parameters in order and turns the rows into PeriodoHorarioData
 * objects through the inherited curRowData or curListRowsData helpers. Most finders start from one
 * of two shared query texts: a simple one over the period tables, or a wider join through the
 * reference timetable and its detail rows. The wider text has a #INSTITUICAO# token, and each
 * finder swaps it for either a bound institution filter or an inlined list of institutions.
 * Finders whose names end in Date add a today-in-range filter and return only the first matching
 * row, or null. Every finder closes its statement and then its connection in finally, whatever the
 * outcome.
 */
package model.csh.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

/**
 * Implements the finders declared by PeriodoHorarioHome for Oracle; DATA_OBJECT_CLASS and the
 * row-mapping helpers come from that parent type.
 */
public class PeriodoHorarioOracleHome
    extends PeriodoHorarioHome
{

    /**
     * Joins each period to its descriptor row and keeps only public ones (CD_PUBLICO = 'S'). Dates
     * are returned as DD-MM-YYYY text rather than date values. The text already ends in a WHERE
     * clause, so every fragment appended to it must begin with AND.
     */
    private static final String Q_SIMPLE_FINDER = "select CD_INSTITUICAO as CdInstituicao, t.CD_LECTIVO as CdLectivo, id_per_horario as IdPeriodo, DESCRICAO as Descricao, "
        + "TO_CHAR(DT_INICIO,'DD-MM-YYYY') as DtInicio, TO_CHAR(DT_FIM,'DD-MM-YYYY') as DtFim from csh.t_periodo_horario t , CSH.T_TBPERIODO_HORARIO TBPH "
        +" WHERE TBPH.CD_PUBLICO = 'S' and t.id_per_horario = tbph.id ";
    /**
     * Binds the institution as an int first and the school-year code as a string second, in that
     * order.
     */
    private static final String WHERE_INSTITUICAO_LECTIVO =  " AND t.CD_INSTITUICAO = ? and t.CD_LECTIVO = ? ";
    /**
     * Keeps only periods whose start-to-end range contains today's date; TRUNC drops the time of
     * day so both boundary days count.
     */
    private static final String Q_SYS_DATE = "AND TRUNC(SYSDATE) BETWEEN TRUNC(DT_INICIO) AND TRUNC(DT_FIM) ";
    /**
     * Institution filter placeholder #INSTITUICAO# sits before the school-year ?, so whenever an
     * institution is bound it takes index 1 and the year follows. DISTINCT collapses the many
     * detail rows that share a period. Unlike Q_SIMPLE_FINDER, this select returns no CdLectivo
     * column.
     */
    private static final String Q_BASE_PERIODO_HORARIO = "SELECT DISTINCT p.id_per_horario AS IdPeriodo,  C.CD_INSTITUICAO AS CdInstituicao,  TBPH.DESCRICAO AS Descricao ,  to_char(TBPH.DT_INICIO,'DD-MM-YYYY') AS DtInicio,  to_char(TBPH.DT_FIM, 'DD-MM-YYYY') AS DtFim "
        + "FROM CSH.T_DETALHE_HORARIO_REF D, CSH.T_CONFIGURACAO_HORARIO C, CSH.T_HORARIO_REFERENCIA H , CSH.T_PERIODO_HORARIO P, CSH.T_TBPERIODO_HORARIO TBPH   "
        + "WHERE TBPH.ID = P.ID_PER_HORARIO AND H.CAMPO_REFERENCIA = C.CAMPO_REFERENCIA  AND H.CAMPO_REFERENCIA = D.CAMPO_REFERENCIA  AND C.CD_INSTITUICAO = P.CD_INSTITUICAO  AND C.CD_LECTIVO = P.CD_LECTIVO  AND H.ID_PERIODO = P.ID_PER_HORARIO  AND TBPH.CD_PUBLICO = 'S' AND H.NR_AULA = D.NR_AULA  #INSTITUICAO#  AND C.CD_LECTIVO = ? ";
    /**
     * Appended after the base text, so the discipline code is bound after the institution and
     * year.
     */
    private static final String Q_AND_DISCIPLINA = " AND D.CD_DISCIP = ? ";
    /**
     * Appended after the base text, so the teacher code is bound after the institution and year.
     */
    private static final String Q_AND_DOCENTE = "AND D.CD_DOCENTE = ? ";
    /**
     * Restricts to disciplines of a given course and single-class value for the same school year
     * as the detail row; binds course first and then the single-class value.
     */
    private static final String AND_TURMA_UNICA = "AND (D.CD_DISCIP) IN ( SELECT TD.CD_DISCIP FROM CSE.T_TURMAS_TURDIS TD WHERE TD.CD_LECTIVO = D.CD_LECTIVO AND TD.CD_CURSO = ? AND TD.TURMA_UNICA = ? ) ";
    /**
     * Precomputed so the two class-based finders share one query; its placeholders in order are
     * institution (when bound), year, course, single-class value.
     */
    private static final String Q_PERIODO_HORARIO_TURMA_UNICA = Q_BASE_PERIODO_HORARIO + AND_TURMA_UNICA;
    /**
     * Appended last, after the institution and year filters, so the period id is the third bound
     * parameter.
     */
    private static final String ID_PERIODO = " AND t.id_per_horario = ? ";
    /**
     * Holds the single shared home returned by getHome, created on first demand.
     */
    private static PeriodoHorarioOracleHome instance = null;

    /**
     * Lazily creates the instance on the first call and returns the same object afterwards; the
     * method itself is synchronized, so callers queue on the class lock for every call.
     */
    public static synchronized PeriodoHorarioOracleHome getHome()
    {
        if (instance == null)
        {
            synchronized(PeriodoHorarioOracleHome.class) {
                if(instance == null) {
                    synchronized(PeriodoHorarioOracleHome.class) {
                            instance = new PeriodoHorarioOracleHome();
                    }
                }
            }
        }

        return instance;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public ArrayList<PeriodoHorarioData> findAll()
        throws SQLException
    {
        ArrayList<PeriodoHorarioData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        // Each finder gets a fresh connection here and gives it back in finally, so no connection
        // is held between calls.
        try {
            conn = SigesNetDataUtil.getSigesConnection();

            String query = Q_SIMPLE_FINDER ;

            prepStat = conn.prepareStatement(query);
            ResultSet resSet = prepStat.executeQuery();
            // Starts from an empty list so that a query with no rows returns an empty list rather
            // than null.
            res = new ArrayList<PeriodoHorarioData>();
            if (resSet.next())
            {
                res = (ArrayList<PeriodoHorarioData>) curListRowsData(resSet,DATA_OBJECT_CLASS);
            }
        }
        finally
        {
            // Close failures are swallowed so they cannot replace an exception already thrown from
            // the try block; if the connection or statement was never created, the null
            // dereference is caught here too. Closing the statement also closes its ResultSet
            // under JDBC.
            try{prepStat.close();} catch (Throwable t) {}
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public ArrayList<PeriodoHorarioData> findAllByInstituicaoAno(Integer cdInstituicao, String cdLectivo)
        throws SQLException
    {
        ArrayList<PeriodoHorarioData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();

            // Parameters are institution then school year, matching the order of the appended
            // WHERE fragment.
            String query = Q_SIMPLE_FINDER + WHERE_INSTITUICAO_LECTIVO;

            prepStat = conn.prepareStatement(query);

            prepStat.setInt(pos++, cdInstituicao);
            prepStat.setString(pos++, cdLectivo);

            ResultSet resSet = prepStat.executeQuery();
            // Unlike findAll, the result list comes straight from curListRowsData with no prior
            // row check.
            res = (ArrayList<PeriodoHorarioData>) curListRowsData(resSet,DATA_OBJECT_CLASS);
        }
        finally
        {
            try{prepStat.close();} catch (Throwable t) {}
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoDisciplina (Integer cdInstituicao, String cdLectivo, String cdDisciplina, Boolean configBaseInstituicao, String instituicoes) throws SQLException
    {
        ArrayList<PeriodoHorarioData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();
            
            // The discipline filter is appended after the base text, so its placeholder comes
            // after the year placeholder.
            String query = Q_BASE_PERIODO_HORARIO + Q_AND_DISCIPLINA;
            
            // Three cases pick the institution clause: configuration enabled with an institution
            // given binds that one institution; configuration enabled without one inlines the
            // caller's comma-separated list, e.g. instituicoes "1,2" gives AND (C.CD_INSTITUICAO
            // IN (1,2)) with no placeholder; configuration off always uses a bound equality. The
            // list text goes into the SQL as is, so it must already be valid SQL.
            if(configBaseInstituicao!=null && configBaseInstituicao){
                if (cdInstituicao != null)
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO = ?) ");
                else
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO IN ("+instituicoes+")) ");
            }else{
                query =  query.replace("#INSTITUICAO#", " AND C.CD_INSTITUICAO = ? "); 
            }
        
            prepStat = conn.prepareStatement(query);
    
            // The institution is bound only when present, and pos advances only then, so with an
            // inlined list the year lands at index 1 and the discipline at index 2.
            if (cdInstituicao != null)
                prepStat.setInt(pos++, cdInstituicao);
            prepStat.setString(pos++, cdLectivo);
            
            prepStat.setString(pos++, cdDisciplina);

            ResultSet resSet = prepStat.executeQuery();
            res = (ArrayList<PeriodoHorarioData>) curListRowsData(resSet,DATA_OBJECT_CLASS);
        }
        finally
        {
            // Unlike most finders here, a failure closing the statement is printed rather than
            // silently dropped.
            try {
                prepStat.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

    
    /**
     * {@inheritDoc }
     */
    @Override
    public PeriodoHorarioData findAllByInstituicaoAnoDisciplinaDate (Integer cdInstituicao, String cdLectivo, String cdDisciplina, Boolean configBaseInstituicao, String instituicoes) throws SQLException
    {
        PeriodoHorarioData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();
            
            // Same as the discipline finder, plus the today-in-range filter, so it can yield at
            // most the periods currently running.
            String query = Q_BASE_PERIODO_HORARIO + Q_AND_DISCIPLINA + Q_SYS_DATE;
            
            if(configBaseInstituicao!=null && configBaseInstituicao){
                if (cdInstituicao != null)
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO = ? ) ");
                else
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO IN ("+instituicoes+")) ");
            }else{
                query =  query.replace("#INSTITUICAO#", " AND C.CD_INSTITUICAO = ? "); 
            }
            
            prepStat = conn.prepareStatement(query);
            prepStat = conn.prepareStatement(query);
            if (cdInstituicao != null)
                prepStat.setInt(pos++, cdInstituicao);
            prepStat.setString(pos++, cdLectivo);
            prepStat.setString(pos++, cdDisciplina);
            ResultSet resSet = prepStat.executeQuery();
            // Only the first row is mapped; if several periods cover today, the one returned
            // depends on the order the database yields rows, since no ORDER BY is applied.
            if (resSet.next())
            {
                res = (PeriodoHorarioData) curRowData(resSet,DATA_OBJECT_CLASS);
            }
        }
        finally
        {
            try{prepStat.close();} catch (Throwable t) {}
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }
    
    /**
     * {@inheritDoc }
     */
    @Override
    public ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoDocente (Integer cdInstituicao, String cdLectivo, String cdDocente, Boolean configBaseInstituicao, String instituicoes) throws SQLException
    {
        ArrayList<PeriodoHorarioData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();

            // Wraps the base query so its DtInicio and DtFim aliases can be used for sorting; they
            // are text in DD-MM-YYYY form, so they are converted back to dates first, because
            // sorting the text would compare the day before the year. Newest start date comes
            // first, ties broken by newest end date.
            String query =  "SELECT * FROM ( " + Q_BASE_PERIODO_HORARIO + Q_AND_DOCENTE + " ) order by "
                + " to_DATE(DtInicio, 'DD-MM-YYYY') DESC, to_DATE(DtFim, 'DD-MM-YYYY') DESC ";
            
            // The #INSTITUICAO# token is still present inside the wrapped text, so replacing it
            // here works the same as in the unwrapped finders.
            if(configBaseInstituicao!=null && configBaseInstituicao){
                if (cdInstituicao != null)
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO = ?) ");
                else
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO IN ("+instituicoes+")) ");
            }else{
                query =  query.replace("#INSTITUICAO#", " AND C.CD_INSTITUICAO = ? "); 
            }
            
            prepStat = conn.prepareStatement(query);

            if (cdInstituicao != null)
                prepStat.setInt(pos++, cdInstituicao);
            prepStat.setString(pos++, cdLectivo);

            // The teacher code follows the year because Q_AND_DOCENTE sits after the base WHERE
            // clauses inside the subquery.
            prepStat.setString(pos++, cdDocente);

            ResultSet resSet = prepStat.executeQuery();
            res = (ArrayList<PeriodoHorarioData>) curListRowsData(resSet,DATA_OBJECT_CLASS);
        }
        finally
        {
            try{
                prepStat.close();
            } catch (Throwable t) {
                t.printStackTrace();  
            }
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public PeriodoHorarioData findAllByInstituicaoAnoDocenteDate (Integer cdInstituicao, String cdLectivo, String cdDocente, Boolean configBaseInstituicao, String instituicoes) throws SQLException
    {
        PeriodoHorarioData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();

            // Teacher filter plus today-in-range filter; returns the first current period for that
            // teacher, or null when none covers today.
            String query =  Q_BASE_PERIODO_HORARIO + Q_AND_DOCENTE + Q_SYS_DATE;
            
            if(configBaseInstituicao!=null && configBaseInstituicao){
                if (cdInstituicao != null)
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO = ?) ");
                else
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO IN ("+instituicoes+")) ");
            }else{
                query =  query.replace("#INSTITUICAO#", " AND C.CD_INSTITUICAO = ? "); 
            }
            
            prepStat = conn.prepareStatement(query);

            if (cdInstituicao != null)
                prepStat.setInt(pos++, cdInstituicao);
            prepStat.setString(pos++, cdLectivo);

            prepStat.setString(pos++, cdDocente);

            ResultSet resSet = prepStat.executeQuery();
            if (resSet.next())
            {
                res = (PeriodoHorarioData) curRowData(resSet,DATA_OBJECT_CLASS);
            }
        }
        finally
        {
            try{prepStat.close();} catch (Throwable t) {}
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoTurma (Integer cdInstituicao, String cdLectivo, String codCurso, String codTurma, Boolean configBaseInstituicao, String instituicoes) throws SQLException
    {
        ArrayList<PeriodoHorarioData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();
            

            // The class subquery's two placeholders follow the year, so the course is bound third
            // and codTurma fourth when an institution is bound.
            String query = Q_PERIODO_HORARIO_TURMA_UNICA;
            
            if(configBaseInstituicao!=null && configBaseInstituicao){
                if (cdInstituicao != null)
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO = ?) ");
                else
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO IN ("+instituicoes+")) ");
            }else{
                query =  query.replace("#INSTITUICAO#", " AND C.CD_INSTITUICAO = ? "); 
            }
            
            prepStat = conn.prepareStatement(query);

            if (cdInstituicao != null)
                prepStat.setInt(pos++, cdInstituicao);
            prepStat.setString(pos++, cdLectivo);

            // codTurma is bound against TD.TURMA_UNICA, the single-class column of the
            // course-class table, not against a class code column.
            prepStat.setString(pos++, codCurso);
            prepStat.setString(pos++, codTurma);

            ResultSet resSet = prepStat.executeQuery();
            res = (ArrayList<PeriodoHorarioData>) curListRowsData(resSet,DATA_OBJECT_CLASS);
        }
        finally
        {
            try{prepStat.close();} catch (Throwable t) {}
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

    @Override
    public PeriodoHorarioData findAllByInstituicaoAnoTurmaDate (Integer cdInstituicao, String cdLectivo, String codCurso, String codTurma, Boolean configBaseInstituicao, String instituicoes) throws SQLException
    {
        PeriodoHorarioData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();

            // The date filter is appended after the class subquery, so it adds no placeholders and
            // the binding order is unchanged.
            String query =  Q_PERIODO_HORARIO_TURMA_UNICA + Q_SYS_DATE;
            
            if(configBaseInstituicao!=null && configBaseInstituicao){
                if (cdInstituicao != null)
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO = ?) ");
                else
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO IN ("+instituicoes+")) ");
            }else{
                query =  query.replace("#INSTITUICAO#", " AND C.CD_INSTITUICAO = ? "); 
            }
            
            prepStat = conn.prepareStatement(query);

            if (cdInstituicao != null)
                prepStat.setInt(pos++, cdInstituicao);
            prepStat.setString(pos++, cdLectivo);
            prepStat.setString(pos++, codCurso);
            prepStat.setString(pos++, codTurma);

            ResultSet resSet = prepStat.executeQuery();
            // Returns only the first current period for the course and class value, or null when
            // no row matches.
            if (resSet.next())
            {
                res = (PeriodoHorarioData) curRowData(resSet,DATA_OBJECT_CLASS);
            }
        }
        finally
        {
            try{prepStat.close();} catch (Throwable t) {}
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public ArrayList<PeriodoHorarioData> findAllByInstituicaoCdLectivo(Integer cdInstituicao, String cdLectivo, Boolean configBaseInstituicao, String instituicoes) throws SQLException
    {
        ArrayList<PeriodoHorarioData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();

            // Uses the base query with no extra filter, so all public periods with timetable
            // detail for the institution and year are returned.
            String query =  Q_BASE_PERIODO_HORARIO ;
            
            if(configBaseInstituicao!=null && configBaseInstituicao){
                if (cdInstituicao != null)
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO = ?) ");
                else
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO IN ("+instituicoes+")) ");
            }else{
                query =  query.replace("#INSTITUICAO#", " AND C.CD_INSTITUICAO = ? "); 
            }
            
            prepStat = conn.prepareStatement(query);

            if (cdInstituicao != null)
                prepStat.setInt(pos++, cdInstituicao);
            prepStat.setString(pos++, cdLectivo);

            ResultSet resSet = prepStat.executeQuery();
            res = (ArrayList<PeriodoHorarioData>) curListRowsData(resSet,DATA_OBJECT_CLASS);
        }
        finally
        {
            try{prepStat.close();} catch (Throwable t) {}
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public PeriodoHorarioData findAllByInstituicaoCdLectivoDate(Integer cdInstituicao, String cdLectivo, Boolean configBaseInstituicao, String instituicoes) throws SQLException
    {
        PeriodoHorarioData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            conn = SigesNetDataUtil.getSigesConnection();

            // Today-in-range variant of the institution-and-year finder; yields the first matching
            // period or null.
            String query =  Q_BASE_PERIODO_HORARIO + Q_SYS_DATE;
            
            if(configBaseInstituicao!=null && configBaseInstituicao){
                if (cdInstituicao != null)
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO = ? ) ");
                else
                    query = query.replace("#INSTITUICAO#", " AND (C.CD_INSTITUICAO IN ("+instituicoes+")) ");
            }else{
                query =  query.replace("#INSTITUICAO#", " AND C.CD_INSTITUICAO = ? "); 
            }
            
            prepStat = conn.prepareStatement(query);

            // pos is set after the statement is prepared here, but it still starts at 1, so
            // binding matches the other finders.
            int pos = 1;
            if (cdInstituicao != null)
                prepStat.setInt(pos++, cdInstituicao);
            prepStat.setString(pos++, cdLectivo);

            ResultSet resSet = prepStat.executeQuery();
            if (resSet.next())
            {
                res = (PeriodoHorarioData) curRowData(resSet,DATA_OBJECT_CLASS);
            }
        }
        finally
        {
            try{prepStat.close();} catch (Throwable t) {}
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

     @Override
    public java.util.ArrayList<PeriodoHorarioData> findByInscricoesAluno(Integer codInstituicao,
                                                                         String anoLectivo,
                                                                         Integer codCurso,
                                                                         Long codAluno) throws SQLException {

        ArrayList<PeriodoHorarioData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();

            // Finds the periods in which a student has timetabled classes. The DECODE chain yields
            // 'S' when the detail row's class equals any of the enrollment's T, P, TP or L class
            // codes, otherwise 'N', and only ('discipline', 'S') pairs pass the IN test. The
            // subquery also matches the detail row's year and term to the enrollment and leaves
            // out enrollments with status code 5.
            String query = "select distinct PH.CD_INSTITUICAO as CdInstituicao, PH.CD_LECTIVO as CdLectivo, O.ID_PERIODO as IdPeriodo, DESCRICAO as Descricao, " +
                       "TO_CHAR(DT_INICIO,'DD-MM-YYYY') as DtInicio, TO_CHAR(DT_FIM,'DD-MM-YYYY') as DtFim " +
                       "FROM CSH.T_DETALHE_HORARIO_REF DA, CSH.T_HORARIO_REFERENCIA O, CSH.T_CONFIGURACAO_HORARIO CH, CSH.T_PERIODO_HORARIO PH , CSH.T_TBPERIODO_HORARIO TBPH  "+
                       " WHERE PH.ID_PER_HORARIO = TBPH.ID AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA  AND O.NR_AULA = DA.NR_AULA  " +
                       "AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA  AND PH.CD_INSTITUICAO = CH.CD_INSTITUICAO  AND PH.CD_LECTIVO = CH.CD_LECTIVO  " +
                       "AND PH.Id_Per_Horario = O.ID_PERIODO  AND CH.CD_INSTITUICAO = ?  AND CH.CD_LECTIVO = ?  AND "+
                       "(DA.CD_DISCIP,'S') IN (  SELECT CD_DISCIP, DECODE(CD_TURMA_T,DA.CD_TURMA,'S',  DECODE(CD_TURMA_P,DA.CD_TURMA,'S',  DECODE(CD_TURMA_TP,DA.CD_TURMA,'S',  DECODE(CD_TURMA_L,DA.CD_TURMA,'S','N'))))  FROM CSE.T_INSCRI I  WHERE I.CD_LECTIVO = DA.CD_LECTIVO  AND I.CD_DURACAO = DA.CD_PERIODO AND CD_CURSO = ?  AND TBPH.CD_PUBLICO = 'S' AND CD_ALUNO = ? AND CD_STATUS <> 5 ) ";
            prepStat = conn.prepareStatement(query);

            
            // Bound in query order: institution, year, course, student.
            prepStat.setInt(pos++, codInstituicao);
            prepStat.setString(pos++, anoLectivo);
            prepStat.setInt(pos++, codCurso);
            // The Long student number is narrowed with intValue, so numbers beyond the int range
            // wrap to a different value before being bound.
            prepStat.setInt(pos++, codAluno.intValue());
            
            ResultSet resSet = prepStat.executeQuery();
            res = (ArrayList<PeriodoHorarioData>) curListRowsData(resSet,DATA_OBJECT_CLASS);

        } finally {
            try{prepStat.close();} catch (Throwable t) {}
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

    /**
     * Returns public periods that have timetable rows for one discipline in one term, limited to
     * disciplines that are themselves public (D.CD_PUBLICO = 'S').
     */
    public java.util.ArrayList<PeriodoHorarioData> findByInstituicaoAnoDisciplinasTurmas(Integer cdInstituicao,
                                                                         String cdLectivo,
                                                                         Integer cdDiscip,
                                                                         Integer cdPeriodo) throws SQLException {

        ArrayList<PeriodoHorarioData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();

            String query = "select distinct ph.CD_INSTITUICAO as CdInstituicao ,ph.CD_LECTIVO as CdLectivo ,ph.id_per_horario as IdPeriodo ,DESCRICAO as Descricao ,TO_CHAR(DT_INICIO, 'DD-MM-YYYY') as DtInicio ,TO_CHAR(DT_FIM, 'DD-MM-YYYY') as DtFim " +
                "FROM CSH.T_DETALHE_HORARIO_REF DA, CSE.T_TBDISCIP D, CSH.T_HORARIO_REFERENCIA O, CSH.T_CONFIGURACAO_HORARIO CH , CSH.T_PERIODO_HORARIO PH  , CSH.T_TBPERIODO_HORARIO TBPH  " +
                " WHERE   PH.id_per_horario = tbph.id   AND  D.CD_DISCIP = DA.CD_DISCIP  AND PH.id_per_horario = O.ID_PERIODO  AND PH.CD_LECTIVO = CH.CD_LECTIVO  AND PH.CD_INSTITUICAO = CH.CD_INSTITUICAO " +
                " AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA  AND O.NR_AULA = DA.NR_AULA  AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA  AND D.CD_PUBLICO='S'  AND ch.CD_INSTITUICAO = ? " +
                " and ch.CD_LECTIVO = ?  AND TBPH.CD_PUBLICO = 'S' AND DA.CD_PERIODO = ?  AND DA.CD_DISCIP = ? ";
            prepStat = conn.prepareStatement(query);
            prepStat.setInt(pos++, cdInstituicao);
            prepStat.setString(pos++, cdLectivo);
            // The term is bound before the discipline because DA.CD_PERIODO comes first in the
            // query, even though the method takes the discipline first. A null Integer is bound as
            // SQL NULL, and an equality against NULL matches no row, so the result is empty.
            prepStat.setString(pos++, cdPeriodo == null ? null : cdPeriodo.toString());
            prepStat.setString(pos++, cdDiscip == null ? null : cdDiscip.toString());

            ResultSet resSet = prepStat.executeQuery();
            res = (ArrayList<PeriodoHorarioData>) curListRowsData(resSet, DATA_OBJECT_CLASS);

        } finally {
            try{prepStat.close();} catch (Throwable t) {}
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

     @Override
    public java.util.ArrayList<PeriodoHorarioData> findByInstituicaoAnoDisciplinasTurmas(Integer cdInstituicao,
                                                                         String cdLectivo,
                                                                         String turmasDisciplinas) throws SQLException {

        ArrayList<PeriodoHorarioData> res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();

            // Matches detail rows against a list of (term, discipline, class) tuples that is
            // pasted into the SQL at #LISTA_DISCIP_TURMAS# instead of being bound.
            String query = "select distinct ch.CD_INSTITUICAO as CdInstituicao ,ch.CD_LECTIVO as CdLectivo ,o.ID_PERIODO as IdPeriodo ,DESCRICAO as Descricao ,TO_CHAR(DT_INICIO, 'DD-MM-YYYY') as DtInicio ,TO_CHAR(DT_FIM, 'DD-MM-YYYY') as DtFim "+
                           "from csh.t_periodo_horario      t  , CSH.T_TBPERIODO_HORARIO TBPH,  CSH.T_DETALHE_HORARIO_REF  DA,  CSH.T_HORARIO_REFERENCIA   O,  CSH.T_CONFIGURACAO_HORARIO CH  "
                           + "WHERE t.id_per_horario = tbph.id   AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA  AND O.NR_AULA = DA.NR_AULA  "
                           + "AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA  AND T.CD_INSTITUICAO = CH.CD_INSTITUICAO  AND T.CD_LECTIVO = CH.CD_LECTIVO  "
                           + "AND T.Id_Per_Horario = O.ID_PERIODO AND ch.CD_INSTITUICAO = ?  and ch.CD_LECTIVO = ?  AND TBPH.CD_PUBLICO = 'S' AND "
                           + "(DA.CD_PERIODO, DA.CD_DISCIP, DA.CD_TURMA) IN ( #LISTA_DISCIP_TURMAS#) ";
            
            // turmasDisciplinas must already be comma-separated SQL tuples in term, discipline,
            // class order, since it is inserted verbatim into the IN list.
            if(turmasDisciplinas != null && turmasDisciplinas.length() != 0){
                query = query.replace("#LISTA_DISCIP_TURMAS#", turmasDisciplinas);
            }else{
                // With no tuples given, a fixed dummy tuple keeps the IN list syntactically valid,
                // so the query still parses instead of failing on an empty IN ().
                query = query.replace("#LISTA_DISCIP_TURMAS#", "('',-1,'')");
            }
            
            // Only institution and year are placeholders here; the tuple list is already part of
            // the SQL text.
            prepStat = conn.prepareStatement(query);
            prepStat.setInt(pos++, cdInstituicao);
            prepStat.setString(pos++, cdLectivo);

            ResultSet resSet = prepStat.executeQuery();
            res = (ArrayList<PeriodoHorarioData>) curListRowsData(resSet, DATA_OBJECT_CLASS);

        } finally {
            try{prepStat.close();} catch (Throwable t) {}
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

     @Override
     public PeriodoHorarioData findPeriodo(Integer cdInstituicao, String cdLectivo, String periodoId) throws SQLException
    {
        PeriodoHorarioData res = null;
        Connection conn = null;
        PreparedStatement prepStat = null;

        try {
            int pos = 1;
            conn = SigesNetDataUtil.getSigesConnection();

            // Looks up one period by id within an institution and year, using the public-only
            // simple finder; returns null when it does not exist or is not public.
            String query =  Q_SIMPLE_FINDER + WHERE_INSTITUICAO_LECTIVO + ID_PERIODO;

            prepStat = conn.prepareStatement(query);

            prepStat.setInt(pos++, cdInstituicao);
            prepStat.setString(pos++, cdLectivo);
            // The period id is bound as a string against id_per_horario, leaving any type
            // conversion to the database.
            prepStat.setString(pos++, periodoId);

            ResultSet resSet = prepStat.executeQuery();
            if (resSet.next())
            {
                res = (PeriodoHorarioData) curRowData(resSet,DATA_OBJECT_CLASS);
            }
        }
        finally
        {
            try{prepStat.close();} catch (Throwable t) {}
            try{conn.close();} catch (Throwable t) {}
        }
        return res;
    }

}
